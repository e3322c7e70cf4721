package p1;

/**
 * Stand-in for the ads SDK's interstitial load callback: a() failed, b() loaded.
 */
public interface b_2 {
    void a(f1.m_2 loadAdError);

    void b(a_2 ad);
}
