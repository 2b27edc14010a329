package model;

import java.util.ArrayList;
import java.util.List;

/**
 * 旋转矩阵的模型: the wheel types (中N保M) a red-ball selection can be shrunk with.
 */
public class RotationMatrix {

    /** Red balls of one plan. */
    public static final int PLAN_SIZE = 6;

    /** The smallest selection a matrix is made for. */
    public static final int MIN_RED_COUNT = 7;

    /**
     * One wheel type: if hitCount of the drawn red balls are among the selected ones, at least one
     * plan holds guaranteeCount of them.
     */
    public static class Type {
        public final int hitCount;
        public final int guaranteeCount;

        public Type(int hitCount, int guaranteeCount) {
            this.hitCount = hitCount;
            this.guaranteeCount = guaranteeCount;
        }
    }

    private static List<Type> types;

    /**
     * Builds the wheel types with at least minHit hits and minGuarantee guaranteed balls.
     */
    public static synchronized void initModel(int minHit, int minGuarantee) {
        List<Type> list = new ArrayList<Type>();
        for (int hit = PLAN_SIZE; hit >= Math.max(minHit, 4); hit--) {
            for (int guarantee = hit == 4 ? 4 : hit - 1; guarantee >= Math.max(minGuarantee, 4); guarantee--) {
                list.add(new Type(hit, guarantee));
            }
        }
        types = list;
    }

    /**
     * The wheel types for a selection of redCount red balls; empty below MIN_RED_COUNT.
     */
    public static synchronized List<Type> typesFor(int redCount) {
        if (types == null) {
            initModel(1, 1);
        }
        List<Type> result = new ArrayList<Type>();
        if (redCount < MIN_RED_COUNT) {
            return result;
        }
        for (Type type : types) {
            if (type.hitCount <= redCount) {
                result.add(type);
            }
        }
        return result;
    }
}
