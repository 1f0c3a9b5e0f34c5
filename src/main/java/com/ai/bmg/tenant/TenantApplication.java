/*
 * Spring Boot entry point that starts the application context, scanning this package and the
 * packages below it.
 */
package com.ai.bmg.tenant;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class TenantApplication {

    public static void main(String[] args) {
        SpringApplication.run(TenantApplication.class, args);
    }
}
