package f1;

/**
 * Stand-in for the ads SDK's ad error, handed to a full-screen ad that fails to show.
 */
public class a_2 {
}
