/*
 * Each create() call returns a new DefaultValueHolder.
 */
package app.ads;

public class ObjectFactory implements Supplier, Provider.Factory, Producer {
    public ObjectFactory(int i) {
    }

    @Override
    public Object create() {
        return new DefaultValueHolder();
    }
}
