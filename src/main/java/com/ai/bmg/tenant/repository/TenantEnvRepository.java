/*
 * Spring Data CRUD repository for TenantEnv rows, keyed by their Long id.
 */
package com.ai.bmg.tenant.repository;

import com.ai.bmg.tenant.model.TenantEnv;

import org.springframework.data.jpa.repository.JpaRepository;

public interface TenantEnvRepository extends JpaRepository<TenantEnv, Long> {
}
