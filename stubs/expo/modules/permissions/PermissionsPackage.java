package expo.modules.permissions;

/**
 * Stand-in for an Expo unimodule package, which npm ships only as Gradle sources (see README).
 */
public class PermissionsPackage implements org.unimodules.core.interfaces.Package {
}
