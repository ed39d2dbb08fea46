/*
 * Holds process-wide mutable static values that screens read and write directly instead of passing
 * them along. Only TIMEOUT_MS is final; every other field can be reassigned from anywhere, and
 * nothing here guards concurrent access.
 */
package app.ui2;

public class AppConstants {

    /**
     * Uninitialized int fields start at 0 and String fields at null until some screen assigns
     * them.
     */
    public static int counterF;
    public static int counterG;
    public static int counterH;
    public static int counterI;
    public static int counterJ;
    public static int counterK;
    public static int counterL;
    public static int counterM;
    public static int counterN;
    public static int counterO;

    public static String labelP;
    public static int counterR;
    public static int counterS;

    /**
     * A boxed Integer, so it unboxes wherever it is used as an int.
     */
    public static final Integer TIMEOUT_MS = 1000;
    public static Integer sentinelB = 0;
    public static Integer sentinelC = 0;
    public static int flagD = 0;

    public static int defaultHeight = 550;
    public static float ratioQ = 0;

    public static String PRODUCT_URL = "https://shop.example/product/";

    // Screen-to-screen hand-offs: ids, prices, list and filter state read by the next screen
    public static Integer ERROR_CODE;
    public static int categoryId;
    public static int currentStock;
    public static int deliveryCharge;
    public static int fetchType;
    public static int filterCount;
    public static int filterMode;
    public static int listType;
    public static int maxPrice;
    public static int maxValue;
    public static int minPrice;
    public static int minValue;
    public static int offset;
    public static int orderId;
    public static int price;
    public static int priceFilterCount;
    public static int productId;
    public static int reorderType;
    public static int selectedColorId;
    public static int sellerId;
    public static int sortType;
    public static String serviceStatus;
    /**
     * Starts as an empty string rather than null, so string methods on it work before any
     * assignment.
     */
    public static String userType = "";

    static {
        // Assigned once, when the class is first loaded, ahead of any read of the field.
        ERROR_CODE = Integer.valueOf(404);
    }

}
