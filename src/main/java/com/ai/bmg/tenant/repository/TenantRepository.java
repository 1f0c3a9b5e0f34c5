/*
 * Spring Data builds these queries from the method names. Name, code and dataStatus are matched
 * exactly, and Between is an inclusive createDate range combined with a dataStatus match.
 */
package com.ai.bmg.tenant.repository;

import com.ai.bmg.tenant.model.Tenant;

import java.util.Date;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface TenantRepository extends JpaRepository<Tenant, Long> {

    List<Tenant> findByDataStatus(String dataStatus);

    List<Tenant> findByName(String name);

    List<Tenant> findByCode(String code);

    List<Tenant> findByDataStatusAndCreateDateBetween(String dataStatus, Date createDateLeft, Date createDateRight);

    /**
     * Returns only the ids that exist; unknown ids are ignored.
     */
    List<Tenant> findByTenantIdIn(List<Long> tenantIds);
}
