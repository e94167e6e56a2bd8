// Stand-in for the workbench host: the register of exception handlers (one GUI handler for every type).
package com.zalvevio.api.free.workbench;

import com.zalvevio.api.free.gui.dialog.GuiExceptionHandler;

public class ExceptionHandlerRegister {

    private final GuiExceptionHandler handler;

    ExceptionHandlerRegister(GuiExceptionHandler handler) {
        this.handler = handler;
    }

    public GuiExceptionHandler getHandler(Class<? extends Throwable> type) {
        return handler;
    }
}
