package currency.callback;

/**
 * The converter fragment as its host sees it: handed to the host on resume, which passes it on
 * to the connectivity receiver.
 */
public interface ConverterCallback {
}
