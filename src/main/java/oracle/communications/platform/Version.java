package oracle.communications.platform;

/**
 * Holds static product identity strings. Only the product name can change at run time; the
 * version, build number and JDK label are compile-time constants.
 */
public class Version {
    public static final String CopyrightString = "Copyright (c) 1998, 2008, Example Corp.  All rights reserved.";
    /**
     * The product name.
     */
    public static String product  = " Persistent Object Modeling Services";
    /**
     * The version.
     */
    public static final String  version      = "1.0";
    /**
     * The build number.
     */
    public static final String  buildNumber  = "20160804";
    /**
     * The JDK version.
     */
    public static final String JDK_VERSION   = "JDK 1.5";


    /**
     * Get the application product Name
     * @return String
     */
    public static String getProduct() {
        return product;
    }

    /**
     * Set the application product Name for customer specific value
     */
    public static void setProduct( String ProductName ) {
        // This replaces the product name for every caller in the JVM. The assignment is not
        // synchronized and accepts null, so getProduct then returns null.
        product = ProductName;
    }

    /**
     * Get the application Version.
     */
    public static String getVersion() {
        return version;
    }


    /**
     * Get the build number for the build.
     */
    public static String getBuildNumber() {
        return buildNumber;
    }


    /**
     * Get the JDK version.
     */
    public static String getJDKVersion() {
        return JDK_VERSION;
    }
}
