/*
 * Empty subclass of the AndroidX FileProvider that adds no behaviour.
 */
package com.telneren.awashbankAgentapp.receivers;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
