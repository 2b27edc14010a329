/*
 * Compares favorite plans by their created-date text so that sorting puts the newest plan first.
 * Each call parses both strings with a fresh yyyy-MM-dd HH:mm:ss formatter.
 */
package com.os.soft.osssq.business;

import android.util.Log;

import com.os.soft.osssq.pojo.FavoritePlan;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

final class FavoritePlanDateComparator implements java.util.Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByCreatedDate((FavoritePlan) lhs, (FavoritePlan) rhs);
    }

    public int compareByCreatedDate(FavoritePlan item1, FavoritePlan item2) {
        int i = 0;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date createdDate1 = null;
        Date createdDate2 = null;
        try {
            createdDate1 = df.parse(item1.getCreatedDate());
            createdDate2 = df.parse(item2.getCreatedDate());
            // A later first date gives -1, so it sorts ahead. Equal dates, or a parse failure on
            // either string, give 0 and leave that pair unordered.
            if (createdDate1.after(createdDate2)) {
                i = -1;
            } else if (createdDate1.before(createdDate2)) {
                i = 1;
            }
        } catch (ParseException e) {
            Log.d("FavoritePlanAdapter", "时间解析出错");
        }
        return i;
    }
}
