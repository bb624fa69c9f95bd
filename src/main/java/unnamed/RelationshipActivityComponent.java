package unnamed;

import cn.dradaria.care.activities.relationship.RelationshipActivity;

/**
 * The component that RelationshipComponent builds: it injects the relationship screen.
 */
public interface RelationshipActivityComponent {
    void inject(RelationshipActivity relationshipActivity);
}
