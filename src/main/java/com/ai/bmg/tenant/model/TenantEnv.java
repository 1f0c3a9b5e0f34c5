/*
 * An environment row belonging to one tenant; its tenant field holds the key that Tenant's list is
 * mapped by.
 */
package com.ai.bmg.tenant.model;

import javax.persistence.*;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class TenantEnv {

    @Id
    @GeneratedValue
    private Long tenantEnvId;
    @ManyToOne
    private Tenant tenant;
}
