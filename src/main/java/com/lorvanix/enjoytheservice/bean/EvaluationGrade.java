/*
 * Maps five grade names to star values 5 down to 1. getName finds a constant name from a number,
 * and fromName finds the constant from its name, each by a linear search over values().
 */
package com.lorvanix.enjoytheservice.bean;

public enum EvaluationGrade {
    VerySatisfactory(5),
    Satisfactory(4),
    General(3),
    Unsatisfy(2),
    VeryUnstaify(1);

    private int value;

    private EvaluationGrade(int value) {
        this.value = value;
    }

    /**
     * 功能：根据value值获取name
     * @param value
     * @return
     * @throws Exception
     */
    public static String getName(int value) throws Exception {
        for (EvaluationGrade item : EvaluationGrade.values()) {
            if (item.val() == value) {
                return item.name();
            }
        }
        // Reached for any value outside 1 to 5, such as 0. Callers must catch this checked
        // Exception, as starToString does.
        throw new Exception("EvaluationGrade无法识别。");
    }

    /**
     * 功能：根据name获取EvaluationGrade对象
     * @param name
     * @return
     * @throws Exception
     */
    public static EvaluationGrade fromName(String name) throws Exception {
        // A null name returns null instead of throwing, while an unknown name, or one differing
        // only in case, throws, because contentEquals requires an exact match.
        if(name == null)
            return null;
        for (EvaluationGrade item : EvaluationGrade.values()) {
            if (item.name().contentEquals(name)) {
                return item;
            }
        }
        throw new Exception("EvaluationGrade无法识别。");
    }
    public int val() {
        return value;
    }
}
