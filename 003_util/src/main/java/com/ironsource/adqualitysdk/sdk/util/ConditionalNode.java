package com.ironsource.adqualitysdk.sdk.util;

public final class ConditionalNode extends IndentedStatement {
    private final Expression condition;
    private final Statement thenNode;
    private final Statement elseNode;

    public ConditionalNode(Expression condition, Statement thenNode, Statement elseNode, byte depth) {
        super(depth);
        this.condition = condition;
        this.thenNode = thenNode;
        this.elseNode = elseNode;
    }

    @Override
    public final Value evaluate(Request request, BridgeContext scope) {
        Value result;
        if (condition.resolve(request, scope).asBoolean()) {
            result = thenNode.evaluate(request, scope);
        } else if (elseNode != null) {
            request.push(this);
            result = elseNode.evaluate(request, scope);
        } else {
            result = new Value(Boolean.FALSE);
        }
        return result;
    }

    @Override
    public final int size(Request request) {
        if (request.contains(this)) {
            return thenNode instanceof ChoiceNode ? 1 : 0;
        }

        int result = thenNode.width();
        if (!(elseNode instanceof ChoiceNode)) {
            result--;
        }
        return result;
    }

    @Override
    public final int width() {
        int result = thenNode.width();
        if (elseNode != null) {
            result += elseNode.width();
            if (thenNode instanceof ChoiceNode) {
                result--;
            }
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();

        builder.append(decode("", new int[]{}, true).intern());
        builder.append(condition);
        builder.append(decode("", new int[]{}, true).intern());
        builder.append(thenNode);
        if (elseNode != null) {
            if (!(thenNode instanceof ChoiceNode)) {
                builder.append(decode("", new int[]{}, true).intern());
                appendIndent(builder);
            } else {
                builder.append(decode("", new int[]{}, true).intern());
            }
            builder.append(decode("", new int[]{}, false).intern());
            builder.append(elseNode);
        }

        return builder.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass())
            return false;

        ConditionalNode that = (ConditionalNode) o;

        if (condition != null ? !condition.equals(that.condition) : that.condition != null)
            return false;
        if (thenNode != null ? !thenNode.equals(that.thenNode) : that.thenNode != null)
            return false;
        return elseNode != null ? elseNode.equals(that.elseNode) : that.elseNode == null;
    }

    @Override
    public final int hashCode() {
        int result = condition != null ? condition.hashCode() : 0;
        result = 31 * result + (thenNode != null ? thenNode.hashCode() : 0);
        result = 31 * result + (elseNode != null ? elseNode.hashCode() : 0);
        return result;
    }

    private static char[] cipherInit = new char[]{};

    // Decodes an obfuscated string literal.
    static private String decode(String arg, int[] array, boolean booleanValue) {
        try {
            byte[] b = arg != null ? arg.getBytes("") : (byte[]) null;
            synchronized (com.ironsource.adqualitysdk.sdk.util.DecodeStateH.lock) {
                final int p = array[0];
                final int l = array[1];
                final int k = array[2];
                final int ck = array[3];
                final char[] c = com.ironsource.adqualitysdk.sdk.util.ConditionalNode.cipherInit;
                char[] f = new char[l];
                System.arraycopy(c, p, f, 0x0, l);

                char[] c2;
                byte[] b2 = b;
                if (b2 != null) {
                    c2 = new char[l];
                    char a = '\u0000';
                    for (com.ironsource.adqualitysdk.sdk.util.DecodeStateH.index = 0x0; com.ironsource.adqualitysdk.sdk.util.DecodeStateH.index < l; com.ironsource.adqualitysdk.sdk.util.DecodeStateH.index += 1) {
                        if (b2[com.ironsource.adqualitysdk.sdk.util.DecodeStateH.index] == 1) {
                            c2[com.ironsource.adqualitysdk.sdk.util.DecodeStateH.index] = (char) ((f[com.ironsource.adqualitysdk.sdk.util.DecodeStateH.index] << 1) + 1 - a);
                        } else {
                            c2[com.ironsource.adqualitysdk.sdk.util.DecodeStateH.index] = (char) ((f[com.ironsource.adqualitysdk.sdk.util.DecodeStateH.index] << 1) - a);
                        }
                        a = c2[com.ironsource.adqualitysdk.sdk.util.DecodeStateH.index];
                    }
                    f = c2;
                }

                if (ck > 0) {
                    c2 = new char[l];
                    System.arraycopy(f, 0x0, c2, 0x0, l);
                    System.arraycopy(c2, 0x0, f, l - ck, ck);
                    System.arraycopy(c2, ck, f, 0x0, l - ck);
                }

                if (booleanValue) {
                    c2 = new char[l];
                    for (com.ironsource.adqualitysdk.sdk.util.DecodeStateH.index = 0x0; com.ironsource.adqualitysdk.sdk.util.DecodeStateH.index < l; com.ironsource.adqualitysdk.sdk.util.DecodeStateH.index += 1) {
                        c2[com.ironsource.adqualitysdk.sdk.util.DecodeStateH.index] = f[l - com.ironsource.adqualitysdk.sdk.util.DecodeStateH.index - 1];
                    }
                    f = c2;
                }

                if (k > 0) {
                    for (com.ironsource.adqualitysdk.sdk.util.DecodeStateH.index = 0x0; com.ironsource.adqualitysdk.sdk.util.DecodeStateH.index < l; com.ironsource.adqualitysdk.sdk.util.DecodeStateH.index += 1) {
                        f[com.ironsource.adqualitysdk.sdk.util.DecodeStateH.index] -= array[2];
                    }
                }

                return (new String(f));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
