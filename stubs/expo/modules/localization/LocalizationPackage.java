package expo.modules.localization;

/**
 * Stand-in for an Expo unimodule package, which npm ships only as Gradle sources (see README).
 */
public class LocalizationPackage implements org.unimodules.core.interfaces.Package {
}
