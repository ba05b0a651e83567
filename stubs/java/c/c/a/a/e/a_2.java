// Stand-in for a play-services connection result.
package c.c.a.a.e;

public class a_2 {
}
