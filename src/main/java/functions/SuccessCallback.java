package functions;

/**
 * Kotlin's Function0 under the name the ads facade's lazy suppliers (AdServiceFactory,
 * LazyServiceProvider) implement, so AdManager hands them to lazy(...).
 */
public interface SuccessCallback extends kotlin.jvm.functions.Function0<Object> {
}
