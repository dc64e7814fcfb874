package expo.modules.errorrecovery;

/**
 * Stand-in for an Expo unimodule package, which npm ships only as Gradle sources (see README).
 */
public class ErrorRecoveryPackage implements org.unimodules.core.interfaces.Package {
}
