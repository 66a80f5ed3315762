/*
 * Caches one value made by a subclass's create() and hands out that value on every get().
 */
package app.facade;

/**
 * 线程安全的懒初始化基类。
 * 使用双重检查锁定(DCL)实现延迟初始化，确保值只创建一次。
 * @param <T> 持有的值类型
 */
public abstract class LazyValue<T> {

    /**
     * The field is volatile so that a thread passing the unlocked null check sees the object that
     * create() finished building.
     */
    public volatile T value;
    public final Object lock = new Object();

    /** 创建值实例的工厂方法，子类实现 */
    public abstract T create();

    /**
     * 获取实例，首次调用时创建，后续直接返回缓存值。
     * 双重检查锁定保证线程安全。
     * @return 缓存的实例
     */
    public final T get() {
        if (value == null) {
            synchronized (lock) {
                if (value == null) {
                    // If create() throws, value stays null and the next get() retries.
                    value = create();
                }
            }
        }
        return value;
    }
}
