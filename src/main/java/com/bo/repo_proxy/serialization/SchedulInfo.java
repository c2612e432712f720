package com.bo.repo_proxy.serialization;

/**
 * Marks the schedule descriptions.
 */
public interface SchedulInfo {
}
