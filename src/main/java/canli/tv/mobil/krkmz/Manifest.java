/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package canli.tv.mobil.krkmz;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE = "canli.tv.mobil.krkmz.permission.C2D_MESSAGE";
    }
}
