/*
 * JPA entity for a tenant, which owns a list of environments that is saved and deleted together
 * with it.
 */
package com.ai.bmg.tenant.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.*;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class Tenant {

    public enum Status { ACTIVE, INACTIVE }

    @Id
    @GeneratedValue
    private Long tenantId;
    private String name;
    private String code;
    private String decisionContent;
    private String description;
    /**
     * The status is stored as its constant name, such as ACTIVE, rather than its ordinal.
     */
    @Enumerated(EnumType.STRING)
    private Status status;
    private String dataStatus;
    private Date createDate;
    /**
     * The environment rows hold the foreign key. Dropping an environment from this list deletes
     * its row, and deleting the tenant deletes every environment in it.
     */
    @OneToMany(mappedBy = "tenant", cascade = CascadeType.ALL, orphanRemoval = true)
    private List<TenantEnv> tenantEnvs = new ArrayList<>();
}
