package org.unimodules.core.interfaces;

/**
 * Stand-in for Expo's unimodule Package, which npm ships only as Gradle sources (see README).
 */
public interface Package {
}
