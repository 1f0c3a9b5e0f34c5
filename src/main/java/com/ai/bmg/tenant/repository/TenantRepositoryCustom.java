/*
 * Declares a tenant search with optional filters, which TenantRepositoryCustomImpl builds as a
 * JPQL query at run time.
 */
package com.ai.bmg.tenant.repository;

import com.ai.bmg.tenant.model.Tenant;

import java.util.List;

public interface TenantRepositoryCustom {

    List<Tenant> findByNameLikeAndCodeLikeAndTenantIdsIn(String name, String code, List<Long> tenantIds);
}
