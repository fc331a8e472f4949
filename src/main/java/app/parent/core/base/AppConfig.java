package app.parent.core.base;

/**
 * Settings shared by the whole app.
 */
public class AppConfig {

    /**
     * The registered school's key, loaded from ParentInfo by ParentInfoDao.loadSchoolKey.
     */
    public static String schoolKey = "";

    /**
     * The school service's root address.
     */
    public static String serverUrl = "http://localhost:8085";
}
