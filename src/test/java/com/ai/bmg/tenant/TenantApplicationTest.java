/*
 * Integration tests that run TenantService and TenantQueryService against the full Spring context
 * and its database. Each test saves tenants through the save helper and compares id sets, so
 * result order does not matter. The clear method wipes all tenants after every test so no rows
 * carry over to the next one. The environment test relies on generated ids rising in creation
 * order so that it can pick environments by index.
 */
package com.ai.bmg.tenant;

import static org.junit.jupiter.api.Assertions.*;

import com.ai.abc.exception.BusinessObjectNotFoundException;
import com.ai.bmg.tenant.model.Tenant;
import com.ai.bmg.tenant.model.TenantEnv;
import com.ai.bmg.tenant.repository.TenantEnvRepository;
import com.ai.bmg.tenant.repository.TenantRepository;
import com.ai.bmg.tenant.service.TenantQueryService;
import com.ai.bmg.tenant.service.TenantService;

import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest
class TenantApplicationTest {

    @Autowired
    private TenantService tenantService;
    @Autowired
    private TenantQueryService tenantQueryService;
    @Autowired
    private TenantRepository tenantRepository;
    @Autowired
    private TenantEnvRepository tenantEnvRepository;

    @AfterEach
    void clear() {
        // Deleting through the repository removes each tenant entity, and the cascade on
        // tenantEnvs takes their environments with them.
        tenantRepository.deleteAll();
    }

    /**
     * Sets only name, code, dataStatus and createDate, given in milliseconds since the epoch;
     * status stays null. Returns the id assigned on save.
     */
    private Long save(String name, String code, String dataStatus, long createDate) throws Exception {
        Tenant tenant = new Tenant();
        tenant.setName(name);
        tenant.setCode(code);
        tenant.setDataStatus(dataStatus);
        tenant.setCreateDate(new Date(createDate));
        return tenantService.saveTenant(tenant).getTenantId();
    }

    private static Set<Long> ids(List<Tenant> tenants) {
        return tenants.stream().map(Tenant::getTenantId).collect(Collectors.toSet());
    }

    private Set<Long> search(String name, String code, List<Long> tenantIds) throws Exception {
        return ids(tenantQueryService.findByNameLikeAndCodeLikeAndTenantIdsIn(name, code, tenantIds));
    }

    /**
     * Sorted ascending, so index 0 is the environment created first in a test.
     */
    private List<Long> envIds() {
        return tenantEnvRepository.findAll().stream().map(TenantEnv::getTenantEnvId).sorted().collect(Collectors.toList());
    }

    @Test
    void savesAndFindsTenant() throws Exception {
        Long id = save("acme", "ac", "1", 0);
        assertEquals("acme", tenantQueryService.findTenant(id).getName());
        // Only one tenant exists here, so id + 1 has no row, and the test expects null rather than
        // an exception.
        assertNull(tenantQueryService.findTenant(id + 1));
    }

    @Test
    void createsTenantAndFindsByExactNameAndCode() throws Exception {
        // Status is passed as text. The assertion below expects the exact constant name "ACTIVE"
        // to work and lowercase "active" to be rejected.
        tenantService.createTenant("acme", "ac", "rules", "first", "ACTIVE");
        List<Tenant> found = tenantQueryService.findByName("acme");
        assertEquals(Tenant.Status.ACTIVE, found.get(0).getStatus());
        assertEquals(ids(found), ids(tenantQueryService.findByCode("ac")));
        // Name lookup is exact, so the prefix "acm" finds nothing.
        assertTrue(tenantQueryService.findByName("acm").isEmpty());
        assertThrows(IllegalArgumentException.class, () -> tenantService.createTenant("b", "b", null, null, "active"));
    }

    @Test
    void addsAndRemovesEnvironments() throws Exception {
        Long id = save("acme", "ac", "1", 0);
        for (int i = 0; i < 3; i++) {
            tenantService.addTenantEnv(id, new TenantEnv());
        }
        List<Long> envs = envIds();
        assertEquals(3, envs.size());
        // Envs are sorted, so after removing envs[0] through the tenant, envs[1] and envs[2]
        // remain in order.
        tenantService.deleteTenantEnv(id, envs.get(0));
        assertEquals(envs.subList(1, 3), envIds());
        tenantService.deleteActivityByActivityId(envs.get(1));
        assertEquals(envs.subList(2, 3), envIds());
        // Deleting the tenant must also delete the last remaining environment, and afterwards both
        // env operations on that id must throw.
        tenantService.deleteTenant(id);
        assertNull(tenantQueryService.findTenant(id));
        assertTrue(envIds().isEmpty());
        assertThrows(BusinessObjectNotFoundException.class, () -> tenantService.addTenantEnv(id, new TenantEnv()));
        assertThrows(BusinessObjectNotFoundException.class, () -> tenantService.deleteTenantEnv(id, envs.get(2)));
    }

    @Test
    void findsByDataStatusAndCreateDate() throws Exception {
        Long early = save("a", "a", "1", 1000);
        Long late = save("b", "b", "1", 5000);
        save("c", "c", "0", 1000);
        assertEquals(Set.of(early, late), ids(tenantQueryService.findByDataStatus("1")));
        // The status "1" tenants are at 1000 and 5000 ms, so only the 1000 ms one falls in the
        // 0..2000 window; the status "0" tenant at 1000 ms is excluded by its status.
        assertEquals(Set.of(early), ids(tenantQueryService.findByDataStatusAndCreateDateBetween("1", new Date(0), new Date(2000))));
    }

    @Test
    void searchesByNameCodeAndIds() throws Exception {
        Long alpha = save("alpha", "x1", "1", 0);
        Long beta = save("beta", "x2", "1", 0);
        Long alphabet = save("alphabet", "y1", "1", 0);
        assertEquals(Set.of(alpha, beta), ids(tenantQueryService.findByTenantIdIn(List.of(alpha, beta))));
        // The traced cases: "lph" matches alpha and alphabet; code "x" with an empty id list
        // matches x1 and x2; an empty name with only beta's id gives beta; "alpha" matches alpha
        // and alphabet, code "1" matches x1 and y1, and the id list drops alphabet, leaving alpha;
        // with no filters all three come back.
        assertEquals(Set.of(alpha, alphabet), search("lph", null, null));
        assertEquals(Set.of(alpha, beta), search(null, "x", List.of()));
        assertEquals(Set.of(beta), search("", null, List.of(beta)));
        assertEquals(Set.of(alpha), search("alpha", "1", List.of(alpha, beta)));
        assertEquals(Set.of(alpha, beta, alphabet), search(null, null, null));
    }
}
