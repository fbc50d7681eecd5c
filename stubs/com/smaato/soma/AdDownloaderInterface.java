// Stand-in for Smaato's AdDownloaderInterface (com.smaato.soma), an SDK no registry serves: what
// downloads a BaseView's ads. No ad server is reached here, so it downloads nothing.
package com.smaato.soma;

public interface AdDownloaderInterface {
}
