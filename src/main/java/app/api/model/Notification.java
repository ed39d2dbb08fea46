package app.api.model;

import d.k.c.a.c_2;

public class Notification {
    @c_2("Description")
    public String description;

    @c_2("ImageURL")
    public String imageUrl;

    /**
     * Date stays as text from the NotificationDateString key; nothing in this class parses it.
     */
    @c_2("NotificationDateString")
    public String notificationDate;

    @c_2("CategoryId")
    public int categoryId;

    @c_2("Notificationtype")
    public String notificationType;

    @c_2("ProductId")
    public int productId;

    @c_2("OfferSlug")
    public String offerSlug;

    @c_2("ProductMainId")
    public int productMainId;
}
