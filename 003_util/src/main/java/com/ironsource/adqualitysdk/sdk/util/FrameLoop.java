package com.ironsource.adqualitysdk.sdk.util;

import android.os.Build;
import android.view.Choreographer;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.Iterator;

final class FrameLoop extends BaseTask {
    private FrameDispatcher dispatcher;

    FrameLoop(FrameDispatcher frameDispatcher) {
        this.dispatcher = frameDispatcher;
    }

    // Posts every registered task to the main thread, then schedules itself for the next frame.
    @Override
    public final void execute() {
        if (this.dispatcher.frameScheduled) {
            HashMap<FrameListener, BaseTask> tasks = new HashMap<FrameListener, BaseTask>(this.dispatcher.callbacks);

            FrameListener task;
            for (Iterator<FrameListener> it = tasks.keySet().iterator(); it.hasNext(); this.dispatcher.mainHandler.post(tasks.get(task))) {
                task = it.next();
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (this.dispatcher.frameCallback == null) {
                    this.dispatcher.frameCallback = new FrameTick(this);
                }

                Choreographer.getInstance().postFrameCallback(this.dispatcher.frameCallback);
            } else {
                ListenerRegistry.postDelayed(this, 50L);
            }
        } else {
            this.dispatcher.frameCallback = null;
        }

    }

    private static final class FrameTick implements Choreographer.FrameCallback {
        private BaseTask loop;
        private static char[] table;
        private static char gridSize;

        static {
            gridSize = '\u0005';
            table = new char[]{};
        }

        FrameTick(BaseTask frameLoop) {
            this.loop = frameLoop;
        }

        public final void doFrame(long frameTimeNanos) {
            try {
                ListenerRegistry.post(loop);
            } catch (Throwable e) {
                int tagLength = 12 - ExpandableListView.getPackedPositionType(0L);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                ErrorReporter.report(decode(tagLength, "",
                        (byte) (48 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))).intern(),
                        decode(14 + (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        "",
                        (byte) (15 + (ViewConfiguration.getDoubleTapTimeout() >> 16))).intern(), e, false);
            }
        }

        // Decodes an obfuscated string constant with a grid substitution cipher over character pairs.
        private static String decode(int length, String input, byte shift) {
            char[] data = input != null ? input.toCharArray() : null;
            String decoded;
            synchronized (PairDecodeState.lock) {
                char[] key = table;
                int count = length;
                char size = gridSize;
                char[] output = new char[count];
                if (count % 2 != 0) {
                    count--;
                    output[count] = (char) (data[count] - shift);
                }
                if (count > 1) {
                    PairDecodeState.index = 0;
                    while (PairDecodeState.index < count) {
                        PairDecodeState.first = data[PairDecodeState.index];
                        PairDecodeState.second = data[PairDecodeState.index + 1];
                        if (PairDecodeState.first == PairDecodeState.second) {
                            output[PairDecodeState.index] = (char) (PairDecodeState.first - shift);
                            output[PairDecodeState.index + 1] = (char) (PairDecodeState.second - shift);
                        } else {
                            PairDecodeState.firstRow = PairDecodeState.first / size;
                            PairDecodeState.firstColumn = PairDecodeState.first % size;
                            PairDecodeState.secondRow = PairDecodeState.second / size;
                            PairDecodeState.secondColumn = PairDecodeState.second % size;
                            if (PairDecodeState.firstColumn == PairDecodeState.secondColumn) {
                                PairDecodeState.firstRow = (PairDecodeState.firstRow + size - 1) % size;
                                PairDecodeState.secondRow = (PairDecodeState.secondRow + size - 1) % size;
                                int firstIndex = PairDecodeState.firstRow * size + PairDecodeState.firstColumn;
                                int secondIndex = PairDecodeState.secondRow * size + PairDecodeState.secondColumn;
                                output[PairDecodeState.index] = key[firstIndex];
                                output[PairDecodeState.index + 1] = key[secondIndex];
                            } else if (PairDecodeState.firstRow == PairDecodeState.secondRow) {
                                PairDecodeState.firstColumn = (PairDecodeState.firstColumn + size - 1) % size;
                                PairDecodeState.secondColumn = (PairDecodeState.secondColumn + size - 1) % size;
                                int firstIndex = PairDecodeState.firstRow * size + PairDecodeState.firstColumn;
                                int secondIndex = PairDecodeState.secondRow * size + PairDecodeState.secondColumn;
                                output[PairDecodeState.index] = key[firstIndex];
                                output[PairDecodeState.index + 1] = key[secondIndex];
                            } else {
                                int firstIndex = PairDecodeState.firstRow * size + PairDecodeState.secondColumn;
                                int secondIndex = PairDecodeState.secondRow * size + PairDecodeState.firstColumn;
                                output[PairDecodeState.index] = key[firstIndex];
                                output[PairDecodeState.index + 1] = key[secondIndex];
                            }
                        }
                        PairDecodeState.index += 2;
                    }
                }
                decoded = new String(output);
            }
            return decoded;
        }
    }
}
