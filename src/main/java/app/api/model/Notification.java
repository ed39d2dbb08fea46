/*
 * Gson-mapped notification with text, an image and a preformatted date, plus type, category,
 * product and offer references.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class Notification {
    @SerializedName("Description")
    public String description;

    @SerializedName("ImageURL")
    public String imageUrl;

    @SerializedName("NotificationDateString")
    public String notificationDate;

    @SerializedName("CategoryId")
    public int categoryId;

    /**
     * The JSON key is spelled Notificationtype with a lowercase t, and Gson matches keys
     * case-sensitively.
     */
    @SerializedName("Notificationtype")
    public String notificationType;

    @SerializedName("ProductId")
    public int productId;

    @SerializedName("OfferSlug")
    public String offerSlug;

    @SerializedName("ProductMainId")
    public int productMainId;
}
