package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class UnknownFunctionException extends ResponseException {
    private static char[] table;
    private static char gridSize;
    private static int flowState = 0;
    private static int flowSeed = 1;

    static {
        gridSize = '\u0005';
        table = new char[]{};
    }

    public UnknownFunctionException(BridgeContext bridgeContext, Request request, String ownerName, String functionName) {
        super(bridgeContext, request,
                new StringBuilder()
                .append(decode(16777232 + Color.rgb(0, 0, 0),
                "",
                (byte) (32 + (ViewConfiguration.getLongPressTimeout() >> 16))).intern()).append(ownerName)
                .append(decode(31 + View.getDefaultSize(0, 0),
                "",
                (byte) (58 + android.os.Process.getGidForName(""))).intern()).append(functionName).toString());
    }

    @Override
    public final String getErrorMessage() {
        int i = 2 % 2;
        int state = flowSeed + 65;
        flowState = state % 128;
        if (state % 2 != 0) {}
        int length = 42 + MotionEvent.axisFromString("");
        long uptimeMillis = SystemClock.uptimeMillis();
        String message = decode(length,
                "",
                (byte) (103 + (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))).intern();
        int nextState = flowSeed + 75;
        flowState = nextState % 128;
        if (nextState % 2 != 0) {
            int i4 = 44 / 0;
        }
        return message;
    }

    // Digraph substitution over a square grid of the table.
    private static String decode(int length, String source, byte shift) {
        if (source.isEmpty()) return "";
        char[] input = source != null ? source.toCharArray() : null;
        String result;
        synchronized (PairCipherState.LOCK) {
            char[] grid = table;
            int count = length;
            char size = gridSize;
            char[] output = new char[count];
            if (count % 2 != 0) {
                count--;
                output[count] = (char) (input[count] - shift);
            }
            if (count > 1) {
                PairCipherState.index = 0;
                while (PairCipherState.index < count) {
                    PairCipherState.first = input[PairCipherState.index];
                    PairCipherState.second = input[PairCipherState.index + 1];
                    if (PairCipherState.first == PairCipherState.second) {
                        output[PairCipherState.index] = (char) (PairCipherState.first - shift);
                        output[PairCipherState.index + 1] = (char) (PairCipherState.second - shift);
                    } else {
                        PairCipherState.firstRow = PairCipherState.first / size;
                        PairCipherState.firstColumn = PairCipherState.first % size;
                        PairCipherState.secondRow = PairCipherState.second / size;
                        PairCipherState.secondColumn = PairCipherState.second % size;
                        if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                            PairCipherState.firstRow = (PairCipherState.firstRow + size - 1) % size;
                            PairCipherState.secondRow = (PairCipherState.secondRow + size - 1) % size;
                            int firstIndex = PairCipherState.firstRow * size + PairCipherState.firstColumn;
                            int secondIndex = PairCipherState.secondRow * size + PairCipherState.secondColumn;
                            output[PairCipherState.index] = grid[firstIndex];
                            output[PairCipherState.index + 1] = grid[secondIndex];
                        } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                            PairCipherState.firstColumn = (PairCipherState.firstColumn + size - 1) % size;
                            PairCipherState.secondColumn = (PairCipherState.secondColumn + size - 1) % size;
                            int firstIndex = PairCipherState.firstRow * size + PairCipherState.firstColumn;
                            int secondIndex = PairCipherState.secondRow * size + PairCipherState.secondColumn;
                            output[PairCipherState.index] = grid[firstIndex];
                            output[PairCipherState.index + 1] = grid[secondIndex];
                        } else {
                            int firstIndex = PairCipherState.firstRow * size + PairCipherState.secondColumn;
                            int secondIndex = PairCipherState.secondRow * size + PairCipherState.firstColumn;
                            output[PairCipherState.index] = grid[firstIndex];
                            output[PairCipherState.index + 1] = grid[secondIndex];
                        }
                    }
                    PairCipherState.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }
}
