package f1;

/**
 * Stand-in for the ads SDK's full-screen content callback: b() dismissed, c() failed to show,
 * e() shown.
 */
public interface l_2 {
    void b();

    void c(a_2 adError);

    void e();
}
