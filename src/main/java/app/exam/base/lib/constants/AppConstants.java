/*
 * Holds the fixed name used for the default class.
 */
package app.exam.base.lib.constants;

public class AppConstants {
    public static final String DEFAULT_CLASS_NAME = "默认班级";
}
