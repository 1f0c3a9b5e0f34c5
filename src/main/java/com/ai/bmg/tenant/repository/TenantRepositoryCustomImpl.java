/*
 * Builds a JPQL query on Tenant with only the filters that were actually supplied. Each filter
 * adds one clause and one named parameter, and they are bound together once the text is complete.
 * With no filters it returns every tenant.
 */
package com.ai.bmg.tenant.repository;

import com.ai.bmg.tenant.model.Tenant;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.TypedQuery;

import org.springframework.stereotype.Repository;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Repository
public class TenantRepositoryCustomImpl implements TenantRepositoryCustom {

    @PersistenceContext
    private EntityManager entityManager;

    @Override
    public List<Tenant> findByNameLikeAndCodeLikeAndTenantIdsIn(String name, String code, List<Long> tenantIds) {
        // The always-true "1 = 1" lets every optional filter start with " and ", whichever of them
        // come first.
        StringBuilder jpql = new StringBuilder("select t from Tenant t where 1 = 1");
        Map<String, Object> parameters = new HashMap<>();
        // Null and empty strings both skip the filter, so "" means no name filter rather than
        // matching nothing.
        if (StringUtils.hasLength(name)) {
            jpql.append(" and t.name like :name");
            // Wrapping the value in % gives a contains match: "lph" matches both alpha and
            // alphabet.
            parameters.put("name", "%" + name + "%");
        }
        if (StringUtils.hasLength(code)) {
            jpql.append(" and t.code like :code");
            parameters.put("code", "%" + code + "%");
        }
        // Null or empty lists add no clause, so an empty list widens the search instead of
        // matching nothing.
        if (!CollectionUtils.isEmpty(tenantIds)) {
            jpql.append(" and t.tenantId in :tenantIds");
            parameters.put("tenantIds", tenantIds);
        }
        TypedQuery<Tenant> query = entityManager.createQuery(jpql.toString(), Tenant.class);
        // Each map key matches the placeholder appended above it, so every clause added is bound
        // before the query runs.
        parameters.forEach(query::setParameter);
        return query.getResultList();
    }
}
