// Stand-in for the map-ready callback.
package c.c.a.a.k;

public interface e_2 {

    void a(c_2 map);
}
