/*
 * Looks up tenants for callers, mostly by passing queries through to the repository. Each finder
 * except findTenant hands its arguments to TenantRepository, apart from the combined name, code
 * and id search, which goes to TenantRepositoryCustom. Every method returns the repository's list
 * unchanged, or null when the repository gives null or, for findTenant, when no row matches. Each
 * call runs inside a transaction from the class-level annotation.
 */
package com.ai.bmg.tenant.service;

import com.ai.bmg.tenant.model.Tenant;
import com.ai.bmg.tenant.repository.TenantRepository;
import com.ai.bmg.tenant.repository.TenantRepositoryCustom;

import java.util.Date;
import java.util.List;
import java.util.Optional;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Transactional
public class TenantQueryService {

     @Autowired
     private TenantRepository tenantRepository;

    @Autowired
    private TenantRepositoryCustom tenantRepositoryCustom;

    /**
     * Unwraps the repository Optional, so callers get null rather than an exception when the id
     * has no matching tenant.
     */
    public Tenant findTenant(Long tenantId) throws Exception{
        Optional<Tenant> tenant = tenantRepository.findById(tenantId);
        if (tenant.isPresent()) {
            return tenant.get();
        }else{
            return null;
        }
    }



    public List<Tenant> findByDataStatus(String dataStatus) throws Exception{

        // Optional.ofNullable only lets a null repository result pass through as null; a non-null
        // list, even an empty one, is returned as the same object.
        Optional<List<Tenant>> result = Optional.ofNullable(tenantRepository.findByDataStatus(dataStatus));

        if (result.isPresent()) {
            return result.get();
        }else{
            return null;
        }
    }

    public List<Tenant> findByName(String name) throws Exception{

        Optional<List<Tenant>> result = Optional.ofNullable(tenantRepository.findByName(name));

        if (result.isPresent()) {
            return result.get();
        }else{
            return null;
        }
    }

    public List<Tenant> findByCode(String code) throws Exception{

        Optional<List<Tenant>> result = Optional.ofNullable(tenantRepository.findByCode(code));

        if (result.isPresent()) {
            return result.get();
        }else{
            return null;
        }
    }



    /**
     * Goes to the custom repository, not the derived-query one; how the name, code and id list are
     * matched is decided there.
     */
    public List<Tenant> findByNameLikeAndCodeLikeAndTenantIdsIn(String name,String code,List<Long> tenantIds) throws Exception{

        Optional<List<Tenant>> result = Optional.ofNullable(tenantRepositoryCustom.findByNameLikeAndCodeLikeAndTenantIdsIn(name,code,tenantIds));

        if (result.isPresent()) {
            return result.get();
        }else{
            return null;
        }
    }

    /**
     * The status and both date bounds go to the repository unchanged; this method adds no null or
     * order check on the dates.
     */
    public List<Tenant> findByDataStatusAndCreateDateBetween(String dataStatus, Date createDateLeft, Date createDateRight) throws Exception{

        Optional<List<Tenant>> result = Optional.ofNullable(tenantRepository.findByDataStatusAndCreateDateBetween(dataStatus,createDateLeft,createDateRight));

        if (result.isPresent()) {
            return result.get();
        }else{
            return null;
        }
    }



    /**
     * Whatever the repository does with an empty or null id list reaches the caller unchanged,
     * except that a null result becomes null here.
     */
    public List<Tenant> findByTenantIdIn(List<Long> tenantIds) throws Exception{

        Optional<List<Tenant>> result = Optional.ofNullable(tenantRepository.findByTenantIdIn(tenantIds));

        if (result.isPresent()) {
            return result.get();
        }else{
            return null;
        }
    }




}
