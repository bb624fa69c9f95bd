/*
 * Enum-like class with three shared named instances. Each constructor passes its name to init, an
 * empty hook that subclasses can override.
 */
package unnamed;

public class ConversionMode {

    static public final ConversionMode WITH_U_AND_COLON=new ConversionMode("WITH_U_AND_COLON");
    static public final ConversionMode WITH_V=new ConversionMode("WITH_V");
    static public final ConversionMode WITH_U_UNICODE=new ConversionMode("WITH_U_UNICODE");

    protected ConversionMode( String value) {
        init(value);
    }

    protected void init( String value){

    }
}
