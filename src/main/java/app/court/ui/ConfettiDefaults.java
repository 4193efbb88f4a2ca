package app.court.ui;

public abstract class ConfettiDefaults {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * This is computed once at class load and shared by every use of the default color.
     */
    public static final long DEFAULT_COLOR = i0.u_2.b(0.25f, i0.L_2.d(4288585374L));
}
