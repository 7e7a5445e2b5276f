/*
 * File visitor that reads each pom.xml met during a tree walk and records the first artifactId
 * that is a direct child of the root element, skipping values already seen. The caller reads the
 * result through getModules after the walk.
 */
package boot.support.commons.generator.utils.walk;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;

/**
 * Collects the artifactId of every pom.xml it visits, taken directly under project (not the one
 * in parent), in visit order and without duplicates.
 */
public class ModuleWalk extends SimpleFileVisitor<Path> {

	private final List<String> modules = new ArrayList<>();

	@Override
	public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
		if ("pom.xml".equals(file.getFileName().toString())) {
			Node project;
			try {
				// The factory is not namespace-aware, so node names stay plain artifactId even
				// when the pom declares the Maven default namespace.
				project = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file.toFile()).getDocumentElement();
			} catch (Exception e) {
				// 无法解析的pom.xml结束遍历
				throw new IOException("pom.xml解析失败: " + file, e);
			}
			// Only direct children of project are scanned, so the artifactId inside parent is
			// never reached. The loop stops at the first match.
			for (Node node = project.getFirstChild(); node != null; node = node.getNextSibling()) {
				if ("artifactId".equals(node.getNodeName())) {
					String artifactId = node.getTextContent().trim();
					// A module named in two poms is listed once.
					if (!modules.contains(artifactId)) {
						modules.add(artifactId);
					}
					break;
				}
			}
		}
		return FileVisitResult.CONTINUE;
	}

	public List<String> getModules() {
		// Returns the live list, not a copy.
		return modules;
	}
}
