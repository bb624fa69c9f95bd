/*
 * Keeps a HashMap from each key to the node the base class builds with addNode, so getNode,
 * contains and getEntry answer from that map. put keeps the first value stored for a key. remove
 * clears both the base class's node and the map entry.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class SimpleCache<K,V> extends CacheBase<K,V> {
    private HashMap<K,Node<K,V>> entries = new HashMap<>();

    @Override
    protected Node<K, V> getNode(K key) {
        return entries.get(key);
    }

    public boolean contains(K key){
        return entries.containsKey(key);
    }

    @Override
    public V put(K key, V value) {
        Node<K,V> node = getNode(key);
        if (node != null){
            // 已经有对应的节点,则返回旧值
            return node.value;
        }

        entries.put(key , addNode(key,value));
        return null;
    }

    @Override
    public V remove(K key) {
        V v = super.remove(key);
        entries.remove(key);
        return v;
    }

    public Map.Entry<K, V> getEntry(K k) {
        if(contains(k)){
            return entries.get(k);
        }
        return null;
    }
}
