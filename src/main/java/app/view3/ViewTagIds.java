/*
 * Integer resource ids that ViewPoolingContainer uses as keys for View tags.
 */
package app.view3;

public abstract class ViewTagIds {
    public static int is_pooling_container_tag = 2131362254;
    public static int pooling_container_listener_holder_tag = 2131362507;
}
