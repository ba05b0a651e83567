// Stand-in for a bottom-sheet library's listener, called when the sheet is cancelled (back press, tap outside, or cancel()) (see b_2).
package c.e.a;

public interface i {
    void a(a_2 sheet);
}
