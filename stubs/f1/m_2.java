package f1;

/**
 * Stand-in for the ads SDK's load error, handed to a load callback whose load fails.
 */
public class m_2 extends a_2 {
}
