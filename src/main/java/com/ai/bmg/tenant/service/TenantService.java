/*
 * Creates, saves and deletes tenants and their TenantEnv members inside transactions. Members are
 * added and removed through the parent Tenant: the tenant is loaded, changed through
 * ModelMemberUtil, then the whole tenant is saved again. deleteActivityByActivityId instead
 * removes an environment straight through its own repository.
 */
package com.ai.bmg.tenant.service;

import com.ai.abc.exception.BaseException;
import com.ai.abc.exception.BusinessObjectNotFoundException;
import com.ai.abc.util.ModelMemberUtil;
import com.ai.bmg.tenant.model.Tenant;
import com.ai.bmg.tenant.model.TenantEnv;
import com.ai.bmg.tenant.repository.TenantEnvRepository;
import com.ai.bmg.tenant.repository.TenantRepository;

import java.util.Optional;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Transactional
public class TenantService{

    @Autowired
    private TenantRepository tenantRepository;
    @Autowired
    private TenantEnvRepository tenantEnvRepository;
    /**
     * Returns the same instance it was passed, not the object that save returns.
     */
    public Tenant saveTenant(Tenant tenant) throws Exception
    {
        tenantRepository.save(tenant);
        return tenant;
    }
    public void createTenant(String name, String code, String decisionContent, String description, String status) throws BaseException
    {
        Tenant tenant = new Tenant();
        tenant.setName(name);
        tenant.setCode(code);
        tenant.setDecisionContent(decisionContent);
        tenant.setDescription(description);
        // Tenant.Status.valueOf needs the exact constant name: an unknown name throws
        // IllegalArgumentException and null throws NullPointerException, before anything is saved.
        tenant.setStatus(Tenant.Status.valueOf(status));

        tenantRepository.save(tenant);
    }

    public void deleteTenant(Long tenantId) throws Exception {
        tenantRepository.deleteById(tenantId);
    }

    public void addTenantEnv(Long tenantId, TenantEnv tenantEnv) throws Exception
    {
        Optional<Tenant> mainObjOptional = tenantRepository.findById(tenantId);

        if (!mainObjOptional.isPresent()) {
            // A missing tenant stops the call before tenantEnv is changed, so the caller's object
            // is left as it was.
            throw new BusinessObjectNotFoundException(Tenant.class.getName(), String.valueOf(tenantId));
        }

        Tenant mainObj = mainObjOptional.get();

        // The back-reference is set before the member is attached, so the env already points at
        // its tenant when the tenant is saved.
        tenantEnv.setTenant(mainObj);

        ModelMemberUtil.createMember(mainObj, TenantEnv.class.getName(), tenantEnv);

        // Only the parent is saved here; tenantEnvRepository is not called, so the env is stored
        // only through the tenant.
        tenantRepository.save(mainObj);
    }

    public void deleteTenantEnv(Long tenantId, Long tenantEnvId) throws Exception {

        Optional<Tenant> mainObjOptional = tenantRepository.findById(tenantId);

        if (!mainObjOptional.isPresent()) {
            throw new BusinessObjectNotFoundException(Tenant.class.getName(), String.valueOf(tenantId));
        }

        Tenant mainObj = mainObjOptional.get();

        // The member is matched on its tenantEnvId field, and the returned object replaces mainObj
        // so that save stores the changed tenant.
        mainObj = (Tenant)ModelMemberUtil.deleteMember(mainObj, TenantEnv.class.getName(), "tenantEnvId", tenantEnvId);

        tenantRepository.save(mainObj);
    }

    public void deleteActivityByActivityId(Long tenantEnvId) throws Exception {

        // Deletes by id alone without loading the tenant, so the tenant's in-memory member list is
        // not updated.
        tenantEnvRepository.deleteById(tenantEnvId);
    }

}
