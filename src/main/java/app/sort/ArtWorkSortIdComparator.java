/*
 * Compares two artworks by trimmed sort id, as long integers when both ids parse.
 */
package app.sort;

import java.util.Comparator;

import pitb.gov.labore.ralbevia.dto.ArtWork;

/**
 * Orders artworks by their sort id, numerically when both are numbers.
 */
public class ArtWorkSortIdComparator implements Comparator<ArtWork> {

    @Override
    public int compare(ArtWork first, ArtWork second) {
        String a = String.valueOf(first.getSortId()).trim();
        String b = String.valueOf(second.getSortId()).trim();
        try {
            return Long.compare(Long.parseLong(a), Long.parseLong(b));
        } catch (NumberFormatException e) {
            // If either id is not a whole number, both are compared as text, so "10" sorts before
            // "9".
            return a.compareTo(b);
        }
    }
}
