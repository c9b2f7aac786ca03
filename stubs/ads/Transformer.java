// Stand-in for the ads SDK's value transformer.
package ads;

public interface Transformer {
    Object transform(Object obj);
}
