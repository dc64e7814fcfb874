package expo.modules.constants;

/**
 * Stand-in for an Expo unimodule package, which npm ships only as Gradle sources (see README).
 */
public class ConstantsPackage implements org.unimodules.core.interfaces.Package {
}
