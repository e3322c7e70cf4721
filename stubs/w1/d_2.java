package w1;

/**
 * Stand-in for the ads SDK's rewarded ad load callback: a() failed, b() loaded.
 */
public interface d_2 {
    void a(f1.m_2 loadAdError);

    void b(c_2 ad);
}
