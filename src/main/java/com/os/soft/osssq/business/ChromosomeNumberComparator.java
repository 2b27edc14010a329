/*
 * Orders RedGeno objects by ascending number, casting both arguments of this raw Comparator to
 * RedGeno.
 */
package com.os.soft.osssq.business;

import java.util.Comparator;

class ChromosomeNumberComparator implements Comparator {
    final Chromosome chromosome;

    ChromosomeNumberComparator(Chromosome chromosome) {
        this.chromosome = chromosome;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByNumber((RedGeno) lhs, (RedGeno) rhs);
    }

    public int compareByNumber(RedGeno o1, RedGeno o2) {
        // The result is the difference of the numbers, so 3 against 7 gives -4 and the smaller
        // number sorts first.
        return o1.getNumber() - o2.getNumber();
    }
}
