/*
 * Holds one permission name string as a constant for code that refers to it.
 */
package materialtest.example.shahzaib.footballapp;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.senarios.fifaworldcup2018.permission.C2D_MESSAGE";
    }
}
