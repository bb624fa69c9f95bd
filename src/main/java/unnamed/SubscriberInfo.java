/*
 * Gives a subscriber class, its SubscriberMethod array and a linked parent SubscriberInfo.
 */
package unnamed;

import org.greenrobot.eventbus.SubscriberMethod;

public interface SubscriberInfo {
    Class<?> getSubscriberClass();
    SubscriberMethod[] getSubscriberMethods();
    SubscriberInfo getSuperInfo();
}
